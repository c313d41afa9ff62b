// Stands in for Glide's Transition: an animation from the placeholder to a loaded image; loads here
// hand on none.
package com.bumptech.glide.request.transition;

/**
 * Glide's declares a transition method; none here.
 */
public interface Transition<R> {
}
