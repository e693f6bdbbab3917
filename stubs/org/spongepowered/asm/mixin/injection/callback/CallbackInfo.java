// Stand-in of Mixin (not served by any registry here): what an injected handler is given about the call.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Empty here, unlike Mixin's with cancel() and getId().
 */
public class CallbackInfo {
}
