package com.bramerel.enhancer.colorize.upscale.utils;

import android.app.Application;

import app.di.AppModule;

import di.ViewModelModule;

import java.util.List;

/** The application class: starts the DI container. */
public class AppConfig extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The declaration of app.datastore.WrappedLambda role 1 (new WrappedLambda(this, 1)), written
        // out here while that merged class cannot compile: the Android context module with override
        // allowed, then the app modules.
        fi.a_2.start(declaration -> {
            fi.a_2 app = (fi.a_2) declaration;
            mi.a_2 contextModule = new mi.a_2(false);
            new AppModule(this, 0).invoke(contextModule);
            app.a.f(List.of(contextModule), true);
            app.a.f(List.of(AppModule.module, ViewModelModule.module), app.b);
            return kotlin.Unit.INSTANCE;
        });
    }
}
