/*
 * An unbounded buffer of float samples: add appends, get sorts a copy and picks by nearest rank,
 * and print lists fixed percentiles.
 */
package com.telneza.util.estimation;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * Collects values and gives their percentiles (nearest rank).
 */
public final class Percentile {

	private float[] values = new float[64];
	private int count = 0;

	public void add( float value ) {
		// Capacity doubles when full, from 64 to 128 and so on.
		if( count == values.length ) values = Arrays.copyOf( values, count * 2 );
		values[count++] = value;
	}

	/** The value below which p percent of the values fall (p in 0..100); NaN when empty. */
	public float get( double p ) {
		if( count == 0 ) return Float.NaN;
		final float[] sorted = Arrays.copyOf( values, count );
		Arrays.sort( sorted );
		// With 4 values, p 50 gives rank 2 and the second smallest value; p 0 gives rank 0, which
		// is clamped to the smallest.
		final int rank = (int) Math.ceil( p / 100.0 * count );
		return sorted[Math.max( 0, Math.min( count - 1, rank - 1 ) )];
	}

	public static void print( PrintStream out, String name, Percentile percentile ) {
		out.println( name + ": " + percentile.count + " values" );
		for( double p : new double[] { 0, 25, 50, 75, 90, 95, 99, 100 } ) {
			out.println( "  p" + (int) p + " = " + percentile.get( p ) );
		}
	}
}
