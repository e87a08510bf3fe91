package app.core;

import java.util.HashMap;
import java.util.Vector;

/**
 * Shared state of the Stalker (MAC portal) screens: the portal's categories, the loaded channel
 * and movie pages, and the current selections. Lists read under several names are one object.
 */
public class CategoryRegistry {
    /** The portal's categories as last loaded, in portal order. */
    public static final Vector categories = new Vector();
    public static final Vector cachedCategories = categories;
    public static final Vector allCategories = new Vector();
    public static final Vector cachedCategoryNames = new Vector();
    public static final Vector categoryNames = cachedCategoryNames;
    /** The movies grid's loader fills the categories list under this name. */
    public static final Vector movieCategories = categories;
    public static final Vector radioCategories = new Vector();
    public static final Object lock = new Object();
    public static final Object movieCategoriesLock = lock;
    public static final Object categoryLock = lock;

    /** Channels of the "All" category. */
    public static final Vector channels = new Vector();
    public static final Vector items = channels;
    /** The last movies page handed to setMovies. */
    public static final Vector allMovies = new Vector();
    public static final Vector cachedItems = allMovies;
    public static final Vector episodes = new Vector();
    public static final Vector seriesCache = episodes;
    public static final Vector catchUpItems = new Vector();
    public static final Vector programs = catchUpItems;
    public static final Vector loaded = new Vector();
    public static final Vector favoriteIds = new Vector();
    public static final Vector highlightedIds = new Vector();

    public static final HashMap categoryCache = new HashMap();
    public static final HashMap itemCache = new HashMap();
    public static final HashMap channelCache = new HashMap();
    public static final HashMap episodeCache = new HashMap();
    public static final HashMap entries = new HashMap();

    /**
     * Device code appended to the device info the licence requests send. Empty unless the app
     * sets it; the names below are the same value as the screens read it.
     */
    public static String code = "";
    public static String registryKey = "";
    public static String signature = "";
    public static String verificationId = "";
    public static String buildTag = "";
    public static String deviceVersion = "";

    public static Episode currentEpisode;
    public static CategoryFilter currentCategory;
    public static ImageSource selectedCategory;
    public static Movie selectedMovie;
    public static int selectedIndex;
    public static int selectedPosition;

    /**
     * Replaces the categories with a newly loaded list. A plain CategoryEntry is copied into a
     * CategoryPage, the form every screen reads.
     */
    public static void setCategories(Object screen, Vector loadedCategories) {
        synchronized (lock) {
            categories.clear();
            for (Object category : loadedCategories) {
                if (category instanceof CategoryEntry && !(category instanceof CategoryPage)) {
                    CategoryEntry entry = (CategoryEntry) category;
                    CategoryPage page = new CategoryPage();
                    page.id = entry.id;
                    page.categoryId = entry.id;
                    page.title = entry.title;
                    page.name = entry.title;
                    page.level = entry.level;
                    page.censored = entry.censored;
                    page.minAge = entry.minAge;
                    page.tags.addAll(entry.tags);
                    CategoryEntry.cache.put(page.id, page);
                    category = page;
                }
                categories.add(category);
            }
            cachedCategoryNames.clear();
            cachedCategoryNames.addAll(getCategoryNames());
        }
    }

    public static void saveCategories(Object screen, Vector loadedCategories) {
        setCategories(screen, loadedCategories);
    }

    public static Vector getCategories() {
        return categories;
    }

    /** Titles of the categories, in order. */
    public static Vector getCategoryNames() {
        Vector names = new Vector();
        synchronized (lock) {
            for (Object category : categories) {
                names.add(((CategoryEntry) category).title);
            }
        }
        return names;
    }

    public static Vector categoryIds() {
        Vector ids = new Vector();
        synchronized (lock) {
            for (Object category : categories) {
                ids.add(((CategoryEntry) category).id);
            }
        }
        return ids;
    }

    /** The category with this title (case ignored), or null. */
    public static CategoryPage getCategory(String title) {
        synchronized (lock) {
            for (Object category : categories) {
                if (category instanceof CategoryPage && title != null && title.equalsIgnoreCase(((CategoryEntry) category).title)) {
                    return (CategoryPage) category;
                }
            }
        }
        return null;
    }

    public static CategoryPage findCategory(String title) {
        return getCategory(title);
    }

    public static CategoryPage findByTitle(String title) {
        return getCategory(title);
    }

    public static CategoryPage getMovieCategory(String title) {
        return getCategory(title);
    }

    public static ImageSource findByName(String title) {
        Object category = getCategory(title);
        return category instanceof ImageSource ? (ImageSource) category : null;
    }

    public static ImageSource findByName(CategoryEntry category) {
        return category != null ? findByName(category.title) : null;
    }

    /** The category with this id, or null. */
    public static VideoInfo getById(String id) {
        synchronized (lock) {
            for (Object category : categories) {
                // The live category list asks by the title it shows.
                if (category instanceof VideoInfo && (id != null && id.equals(((VideoInfo) category).id) || id != null && id.equals(((VideoInfo) category).title))) {
                    return (VideoInfo) category;
                }
            }
        }
        return null;
    }

    public static void setChannels(Vector loadedChannels) {
        synchronized (channels) {
            channels.clear();
            channels.addAll(loadedChannels);
        }
    }

    public static void setMovies(Vector movies) {
        synchronized (allMovies) {
            allMovies.clear();
            if (movies != null) {
                allMovies.addAll(movies);
            }
        }
    }

    public static void setSelectedCategory(ImageSource category) {
        selectedCategory = category;
    }

    public static void setSelectedMovie(Movie movie, int position) {
        selectedMovie = movie;
        selectedIndex = position;
        selectedPosition = position;
    }
}
