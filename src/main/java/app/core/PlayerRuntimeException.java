/*
 * An AndroidRuntimeException subtype with no extra fields, methods or constructors.
 */
package app.core;

import android.util.AndroidRuntimeException;

public final class PlayerRuntimeException extends AndroidRuntimeException {
}
