/*
 * Immutable key made of three strings with value equality: keys are equal when each pair of fields
 * matches through BuildInfo.safeEquals, and hashCode combines the three field hashes with the
 * usual multiplier 31.
 */
package app.core;

public final class CompositeKey {

    public final String first;
    public final String second;
    public final String third;

    // constructor
    public CompositeKey(String firstString, String secondString, String thirdString) {
        this.first = firstString;
        this.second = secondString;
        this.third = thirdString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects null and any object of another type.
        if (obj == null || CompositeKey.class != obj.getClass()) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        return BuildInfo.safeEquals(this.first, other.first) &&
                BuildInfo.safeEquals(this.second, other.second) &&
                BuildInfo.safeEquals(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        // The hash is (h(first)*31 + h(second))*31 + h(third), with a null second or third
        // counting as 0; for first "a" (hash 97) and the other two null, the result is 97*31*31 =
        // 93217.
        int result1 = this.first.hashCode() * 31;
        String str = this.second;
        int result2 = (result1 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.third;
        return result2 + (str2 != null ? str2.hashCode() : 0);
    }
}
