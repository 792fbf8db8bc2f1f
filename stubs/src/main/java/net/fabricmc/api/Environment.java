package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Fabric Loader's environment marker; the stand-in host loads every side in one JVM. */
@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
