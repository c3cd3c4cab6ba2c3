/*
 * Gson type token that keeps the element type of a list of HashtagCategory through type erasure.
 */
package com.calrelia.instamodule.utils;

import com.google.gson.reflect.TypeToken;
import com.calrelia.instamodule.dataclass.HashtagCategory;

import java.util.List;

public final class InstaTinyDab$getHashtagCategories$type$1 extends TypeToken<List<? extends HashtagCategory>> {
}
