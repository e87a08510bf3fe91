// Stands in for the image loader's renamed bytes resource: encoded image bytes.
package app.core;

public final class ByteArraySource implements ViewHolderSource {
    public final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void refresh() {
    }

    @Override
    public Class getItemClass() {
        return byte[].class;
    }

    @Override
    public int getItemCount() {
        return bytes.length;
    }

    @Override
    public Object getItem() {
        return bytes;
    }
}
