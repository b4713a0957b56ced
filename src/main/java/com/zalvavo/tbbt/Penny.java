package com.zalvavo.tbbt;

/**
 * Registers four sound clips through the inherited addSound, each with a title, a raw audio
 * resource, a name string and two integers.
 */
public class Penny extends SoundManager{
	void onload(){
		
		addSound("holy crap on a cracker", R.raw.holly_craps, "holly_craps",2, 6);
		addSound("What the hell...", R.raw.what_the_hell, "what_the_hell",4, 11);
		addSound("That's how a girl...", R.raw.scene, "scene",5, 19);
		addSound("Password is not secure", R.raw.password,"password", 9, 9);
	}
		
}
