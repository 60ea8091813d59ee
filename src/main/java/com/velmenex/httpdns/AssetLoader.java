/*
 * Declares a public class with no fields or methods.
 */
package com.velmenex.httpdns;

public class AssetLoader {
}
