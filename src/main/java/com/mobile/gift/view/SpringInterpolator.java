/*
 * Returns 0 at input 0, then a sine wave around 1 whose swing halves every 0.1 of input; factor
 * sets its period.
 */
package com.mobile.gift.view;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

	private float factor;
	
	public SpringInterpolator(float factor) {
		this.factor = factor;
	}
	
	@Override
	public float getInterpolation(float input) {
		return (float) (Math.pow(2, -10 * input) * Math.sin(2 * Math.PI * (input - (factor / 4)) / factor) + 1);
	}



}
