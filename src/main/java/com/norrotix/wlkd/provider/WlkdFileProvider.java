/*
 * Subclasses the AndroidX FileProvider without adding any behavior, giving the app its own
 * provider class.
 */
package com.norrotix.wlkd.provider;

import androidx.core.content.FileProvider;

public class WlkdFileProvider extends FileProvider {}
