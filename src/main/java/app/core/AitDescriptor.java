/*
 * Immutable metadata entry pairing a control code with a URL. writeToParcel writes url before
 * controlCode, so whatever reads the parcel back through CREATOR must read a string and then an
 * int.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitDescriptor implements MetadataEntry {

  public static final Parcelable.Creator<AitDescriptor> CREATOR =
      new ParcelCreator(22);

  public final int controlCode;

  public final String url;

  public AitDescriptor(int controlCode, String url) {
    this.controlCode = controlCode;
    this.url = url;
  }

  @Override
  public final String toString() {
    return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url);
    dest.writeInt(controlCode);
  }
}
