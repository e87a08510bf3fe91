package app.core;

/** Makes a new connection to read from on each call. */
public interface DataSourceFactory {
    DataSource create();
}
