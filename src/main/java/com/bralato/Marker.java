/*
 * Empty annotation with no members; with default retention it is kept in class files only.
 */
package com.bralato;

public @interface Marker {
}
