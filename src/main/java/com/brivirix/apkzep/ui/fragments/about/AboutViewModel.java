/*
 * Holds no state or behavior; the about screen's ViewModel is empty.
 */
package com.brivirix.apkzep.ui.fragments.about;

import androidx.lifecycle.ViewModel;

public class AboutViewModel extends ViewModel {

}
