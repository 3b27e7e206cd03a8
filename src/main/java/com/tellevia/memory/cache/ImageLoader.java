package com.tellevia.memory.cache;

import android.content.Context;

/**
 * Image loader for the masjid screens; its callers only construct it.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

}
