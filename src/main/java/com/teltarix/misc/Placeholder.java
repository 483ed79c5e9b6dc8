/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.teltarix.misc;

public final class Placeholder {


}
