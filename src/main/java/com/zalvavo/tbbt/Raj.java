package com.zalvavo.tbbt;

/**
 * Registers nine sound clips through the inherited addSound, each with a title, a raw audio
 * resource, a name string and two integers.
 */
public class Raj extends SoundManager{
	void onload(){
		addSound("Laugh", R.raw.hihihihihihihihihi, "hihihihihihihihihi",1, 13);
		addSound("What part of America...", R.raw.accent, "accent",2, 12);
		addSound("American accent", R.raw.american_accent, "american_accent",3, 8);
		// This line and the next pass the same integers, 4 and 7, as do the two lines after them
		// with 4 and 9.
		addSound("Forgive him", R.raw.forgive_him, "forgive_him",4, 7);
		addSound("I talk funny", R.raw.i_talk_funny, "i_talk_funny",4, 7);
		addSound("Make fun of his mother", R.raw.speak_about_mother, "speak_about_mother",4, 9);
		addSound("That's racism", R.raw.that_racism, "that_racism",4, 9);
		addSound("After Sheldon Cooper !", R.raw.after_sheldon_cooper, "after_sheldon_cooper",5, 19);
		addSound("Mustache", R.raw.mustache, "mustache",7, 16);
	}
}
