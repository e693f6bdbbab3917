// Stand-in of Mixin (not served by any registry here): a handler injected into the target's methods.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject {
    /** Target methods, as name and descriptor. */
    String[] method();

    At[] at();
}
