// Stands in for the part of the shrunk build's merged base PooledDecoder that its plain data classes
// (TrackState, ZipEndRecord) use: the pool field and the variant constructor. The merged roles' methods
// don't apply to a data record, so each throws UnsupportedOperationException.
package app.core;

public abstract class RecordBase extends PooledDecoder {
    public RecordBase(int variant) {
        super(variant);
    }

    @Override
    public void attach(AttachTarget src) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PoolEntry createEntry() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Resolution resolve(ResolveRequest rs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean fallback() {
        throw new UnsupportedOperationException();
    }

    @Override
    public DataBuffer createBuffer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BufferView wrap(int type, BufferView source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float measure(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean accept(ByteBuffer2 data) throws AcceptException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean seek(long j, ByteBuffer2 data) throws LoadException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void detach(AttachTarget src) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLevel(Object obj, float level) {
        throw new UnsupportedOperationException();
    }
}
