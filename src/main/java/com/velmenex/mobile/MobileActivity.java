/*
 * Activity that inherits all of MainActivity's behaviour; its onCreate only calls super.
 */
package com.velmenex.mobile;

import android.os.Bundle;

import com.talrito.MainActivity;

public class MobileActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
}
