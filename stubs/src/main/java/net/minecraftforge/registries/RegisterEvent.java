// Stand-in for Forge's RegisterEvent: the moment deferred entries are made and entered.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
