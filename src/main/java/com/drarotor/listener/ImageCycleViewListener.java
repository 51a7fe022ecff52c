/*
 * Holds a class with no fields, methods or constructors beyond the default.
 */
package com.drarotor.listener;

public class ImageCycleViewListener {
}
