package com.zalvavo.tbbt;

/**
 * Registers two sound clips through the inherited addSound.
 */
public class MrsWolowitz extends SoundManager{
	void onload(){
		addSound("Mr Fancy Pants", R.raw.fancy_pants, "fancy_pants",2,12);
		addSound("Fruit Loops", R.raw.fruit_loops, "fruit_loops",5,15);
	}
}
