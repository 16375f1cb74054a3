/*
 * Declares an empty public class with no fields or methods.
 */
package com.brateto.tarneeb.game;

public class model {
}
