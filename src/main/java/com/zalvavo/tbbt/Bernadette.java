/*
 * Registers four sound clips through the inherited addSound, each pairing a title with a raw
 * resource, its name and two integers.
 */
package com.zalvavo.tbbt;

public class Bernadette extends SoundManager{
	void onload(){
		addSound("Brush Your Teeth", R.raw.brush_your_teeth, "brush_your_teeth",3,14);
		addSound("That bitch", R.raw.that_bitch, "that_bitch",4,19);
		addSound("I'm nice to everyone", R.raw.nice, "nice",5,1);
		addSound("Pew", R.raw.pew, "pew",5,19);
	}
}
