/*
 * Registers six sound clips for this character's screen through the inherited addSound, each with
 * a display title, a raw audio resource, a name string and two integers.
 */
package com.zalvavo.tbbt;

public class Amy extends SoundManager{
	void onload(){
		addSound("I kissed a girl", R.raw.i_kissed_a_girl, "i_kissed_a_girl",4,21);
		addSound("Kind of an ass", R.raw.kind_of_an_ass, "kind_of_an_ass",4,21);
		addSound("Kill her", R.raw.kill_her, "kill_her",4,22);
		addSound("Oh, it's a tiarra", R.raw.tiarra, "tiarra",5,12);
		addSound("We're playing doctor", R.raw.we_re_playing_doctor, "we_re_playing_doctor",5,23);
		addSound("Mummy needs a bath", R.raw.mum_needs_a_bath, "mum_needs_a_bath",6,10);
	}
}
