package com.zalvavo.tbbt;

/**
 * Registers five sound clips through the inherited addSound; the last two pass the same pair of
 * integers, and nothing here keeps the pairs apart.
 */
public class Leonard extends SoundManager{
	void onload(){
		addSound("Bite me", R.raw.bite_me, "bite_me",2,1);
		addSound("You're not a real boy", R.raw.real_boy, "real_boy",4,4);
		addSound("King of nerds", R.raw.king_of_nerds, "king_of_nerds",5,13);
		addSound("Gaaah", R.raw.gaaah, "gaaah",9,9);
		addSound("King of husbands", R.raw.king_of_husbands, "king_of_husbands",9,9);
	}
}
