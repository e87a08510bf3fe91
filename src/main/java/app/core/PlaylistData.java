/*
 * Holds one playlist's lists, parts array, count and name, and passes them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order (items,
 * labels, parts, count, name, tags, extras, groups), because the reader takes values back purely
 * by position.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final public class PlaylistData implements Parcelable {
    public static final Parcelable.Creator<PlaylistData> CREATOR = new ParcelCreator(11);
    public ArrayList items;
    public ArrayList labels;
    public PartState[] parts;
    public int count;
    public String name = null;
    public ArrayList tags;
    public ArrayList extras = new ArrayList();
    public ArrayList groups;

    /**
     * Only tags and extras start as empty lists; items, labels, parts, groups and name stay null
     * until assigned.
     */
    public PlaylistData() {
        this.tags = new ArrayList();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel dest, int flags) {
        dest.writeTypedList( this.items);
        dest.writeStringList( this.labels);
        dest.writeTypedArray(this.parts, flags);
        dest.writeInt( this.count);
        dest.writeString( this.name);
        dest.writeStringList( this.tags);
        dest.writeTypedList( this.extras);
        dest.writeTypedList( this.groups);
    }

    public PlaylistData( Parcel in) {
        // This empty list is replaced by the list read from the parcel a few lines below.
        this.tags = new ArrayList();
        this.items = in.createTypedArrayList(ItemState.CREATOR);
        this.labels = in.createStringArrayList();
        this.parts = in.createTypedArray(PartState.CREATOR);
        this.count = in.readInt();
        this.name = in.readString();
        this.tags = in.createStringArrayList();
        this.extras = in.createTypedArrayList(Bundle.CREATOR);
        this.groups = in.createTypedArrayList(GroupState.CREATOR);
    }

}
