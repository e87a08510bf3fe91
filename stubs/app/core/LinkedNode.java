// Stands in for the collections library's to-string helper value holder (Guava MoreObjects.ToStringHelper.ValueHolder).
package app.core;

/** One name=value part of a NameValueList; next links the following part. */
public class LinkedNode {
    /** The holder kind its creator passes (5 = list head, 0 = BaseEntry). */
    public final int kind;
    public String name;
    public Object value;
    public LinkedNode next;

    public LinkedNode(int kind) {
        this.kind = kind;
    }
}
