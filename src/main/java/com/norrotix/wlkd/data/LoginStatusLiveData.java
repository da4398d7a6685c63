/*
 * One app-wide LiveData holding an integer login status; the private constructor keeps INSTANCE
 * unique.
 */
package com.norrotix.wlkd.data;

import androidx.lifecycle.MutableLiveData;

public final class LoginStatusLiveData extends MutableLiveData<Integer> {

    public static final LoginStatusLiveData INSTANCE = new LoginStatusLiveData();

    private LoginStatusLiveData() {
    }

}
