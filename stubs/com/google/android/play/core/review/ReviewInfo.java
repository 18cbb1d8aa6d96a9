// Stand-in for Play Core's class of the same name.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
