package com.zalvavo.tbbt;

/**
 * Registers seven sound clips through the inherited addSound, each giving a display title, a raw
 * audio resource, a name string and two integers.
 */
public class Howard extends SoundManager{
	void onload(){
		// The title may hold accented characters, while the resource and name string stay plain
		// ASCII.
		addSound("Enchanté Mademoiselle", R.raw.enchante_mademoiselle, "enchante_mademoiselle",1,1);
		addSound("Indian accent", R.raw.indian_accent, "indian_accent",1,8);
		addSound("I have a master", R.raw.master_degree, "master_degree",2,4);
		addSound("Sweet Bernadette", R.raw.bernadeeeeeette, "bernadeeeeeette",3,9);
		addSound("I'm Batman", R.raw.batman, "batman",4,11);
		addSound("Still leaving", R.raw.still_leaving, "still_leaving",4,16);
		addSound("Whip", R.raw.whip, "whip",5,19);
	}
}
