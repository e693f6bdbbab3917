// Stand-in of the host (Minecraft 1.16.5): an item use's outcome and resulting stack.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    /** resultFail */
    public static <T> ActionResult<T> func_226251_d_(T result) {
        return new ActionResult<>(ActionResultType.FAIL, result);
    }

    /** resultPass */
    public static <T> ActionResult<T> func_226250_c_(T result) {
        return new ActionResult<>(ActionResultType.PASS, result);
    }

    /** Success on the client, consume on the server. */
    public static <T> ActionResult<T> func_233538_a_(T result, boolean isRemote) {
        return new ActionResult<>(isRemote ? ActionResultType.SUCCESS : ActionResultType.CONSUME, result);
    }

    public ActionResultType getType() {
        return type;
    }

    public T getResult() {
        return result;
    }
}
