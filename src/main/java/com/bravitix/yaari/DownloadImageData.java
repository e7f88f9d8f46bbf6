package com.bravitix.yaari;

/**
 * The element type of Helper.downloadImages.
 */
public class DownloadImageData {
}
