// Stand-in for the potionbundles mod's server config.
package com.github.minecraftschurlimods.potionbundles;

import java.util.concurrent.atomic.AtomicBoolean;

public class Config {
    public static final Config SERVER = new Config();
    /** Whether a bundle's last use gives its string back. */
    public final AtomicBoolean returnString = new AtomicBoolean(true);
}
