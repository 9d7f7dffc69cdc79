// Stand-in for Forge's OnlyIn: marks code for one side; the stand-in runs as a client, so it loads all of it.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
