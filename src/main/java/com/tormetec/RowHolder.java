/*
 * Cached label and icon views of one level row, kept as its tag.
 */
package com.tormetec;

import android.widget.ImageView;
import android.widget.TextView;

final class RowHolder {
	  TextView label = null;
	  ImageView icon = null;
	}
