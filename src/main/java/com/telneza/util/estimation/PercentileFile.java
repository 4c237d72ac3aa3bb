package com.telneza.util.estimation;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * A simple utility to read a file of numbers (one per line), calculate the percentiles, 
 *  and print the results to standard out
 * 
 */
public final class PercentileFile {

	/*
	 * Usage: pass one or more files of numbers as arguments
	 * Example: PercentileFile numbers.txt
	 * 
	 */
	public static void main( String [] args ) throws IOException {
		
		for( int i = 0; i < args.length; i++ ) {
		
			final String fname = args[i];
			// A fresh Percentile per file keeps each file's results separate.
			final Percentile percentile = new Percentile();
			
	        final BufferedReader br = new BufferedReader( new FileReader(fname) );
	    
	        String line;
	        while( (line = br.readLine()) != null ) {
	        	// Each line must hold exactly one number; a blank or non-numeric line throws
	        	// NumberFormatException and ends the run without printing.
	        	final float value = Float.parseFloat( line.trim() );
	        	percentile.add( value );
	        }
	        // Not reached if parsing throws, so the reader stays open then.
	        br.close();
		
			Percentile.print( System.out, fname, percentile );			
			
		}
	}
}
