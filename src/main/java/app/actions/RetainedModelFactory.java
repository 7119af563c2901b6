/*
 * ViewModelProvider factory that returns a new EditorViewModel2 built on the stored MainActivity
 * for every create call, whatever class is requested.
 */
package app.actions;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.effects2.EditorViewModel2;

import com.bravotec.cymevia.MainActivity;

public final class RetainedModelFactory implements ViewModelProvider.Factory {
    public final Context appContext;

    public RetainedModelFactory(MainActivity context) {
        n6.b_2.B(context, "context");
        // appContext holds the MainActivity instance as passed.
        this.appContext = context;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        return new EditorViewModel2(this.appContext);
    }
}
