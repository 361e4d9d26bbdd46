package com.tuya.smart.interior.api;

/*
 * Stand-in for ITuyaHomePlugin of the smart-lighting device SDK, which no registry serves.
 * Only the type: the project plugin names it as a dependency; nothing calls its members.
 */
public interface ITuyaHomePlugin {
}
