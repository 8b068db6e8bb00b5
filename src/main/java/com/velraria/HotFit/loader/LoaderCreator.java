/*
 * Declares an empty class that holds no fields, methods or state.
 */
package com.velraria.HotFit.loader;

public class LoaderCreator {
}
