// Stand-in of Mixin (not served by any registry here): weaves the mixins a config lists into their compiled targets.
package org.spongepowered.asm.mixin.transformer;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonFormat;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.MethodRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Run by the build after compilation, as Mixin does when the game loads the classes: for each class
 * in the config's {@code client} list, its methods but the constructor are copied into the
 * {@code @Mixin} target, and each {@code @Inject} at TAIL handler is called before the target
 * method's last return. Arguments: the classes folder, then the mixin config's name in it.
 */
public final class MixinWeaver {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";

    private MixinWeaver() {
    }

    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        Config config;
        try (Reader reader = Files.newBufferedReader(classes.resolve(args[1]), StandardCharsets.UTF_8)) {
            config = JsonFormat.minimalInstance().createParser().parse(reader);
        }
        String pkg = config.get("package");
        // Only the client list is read, while Mixin also applies the config's mixins list, and the
        // server list on servers.
        for (String name : config.<List<String>>get("client")) {
            weave(classes, (pkg + "." + name).replace('.', '/'));
        }
    }

    private static void weave(Path classes, String mixinName) throws IOException {
        ClassNode mixin = read(classes, mixinName);
        List<Type> targets = annotationValue(mixin.visibleAnnotations, MIXIN, "value");
        if (targets == null) {
            throw new IllegalStateException(mixinName + " has no @Mixin target");
        }
        for (Type targetType : targets) {
            ClassNode target = read(classes, targetType.getInternalName());
            if (mixin.methods.stream()
                    .anyMatch(m -> !m.name.equals("<init>") && find(target, m.name + m.desc) != null)) {
                continue; // the target already holds the mixin from an earlier build
            }
            SimpleRemapper remapper = new SimpleRemapper(mixinName, target.name);
            // Only methods are merged, so unlike Mixin the mixin's fields and interfaces never
            // reach the target.
            for (MethodNode method : mixin.methods) {
                if (method.name.equals("<init>")) continue;
                // Handlers keep their own names here, where Mixin renames each merged handler to a
                // unique one.
                MethodNode handler = new MethodNode(method.access, method.name, method.desc, method.signature,
                    method.exceptions.toArray(new String[0]));
                method.accept(new MethodRemapper(handler, remapper));
                target.methods.add(handler);
                List<String> injectInto = annotationValue(handler.visibleAnnotations, INJECT, "method");
                if (injectInto == null) continue;
                for (String into : injectInto) {
                    MethodNode intoMethod = find(target, into);
                    if (intoMethod == null) {
                        throw new IllegalStateException("Mixin " + mixinName + ": the target " + target.name
                            + " has no method " + into + " to inject into");
                    }
                    // The @At value is never read, so each @Inject lands before the last return,
                    // which Mixin does only for TAIL.
                    injectAtTail(target, intoMethod, handler);
                }
            }
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            target.accept(writer);
            Files.write(classes.resolve(target.name + ".class"), writer.toByteArray());
        }
    }

    /** Calls the handler with the target method's arguments and a new CallbackInfo before its last return. */
    private static void injectAtTail(ClassNode target, MethodNode into, MethodNode handler) {
        AbstractInsnNode last = into.instructions.getLast();
        while (last.getOpcode() < Opcodes.IRETURN || last.getOpcode() > Opcodes.RETURN) {
            last = last.getPrevious();
        }
        boolean isStatic = (handler.access & Opcodes.ACC_STATIC) != 0;
        InsnList call = new InsnList();
        int slot = 0;
        if ((into.access & Opcodes.ACC_STATIC) == 0) {
            if (!isStatic) call.add(new VarInsnNode(Opcodes.ALOAD, 0));
            slot = 1;
        }
        for (Type argument : Type.getArgumentTypes(into.desc)) {
            call.add(new VarInsnNode(argument.getOpcode(Opcodes.ILOAD), slot));
            slot += argument.getSize();
        }
        // This CallbackInfo gets no method name or cancellable flag, both of which Mixin passes to
        // its constructor.
        call.add(new TypeInsnNode(Opcodes.NEW, CALLBACK_INFO));
        call.add(new InsnNode(Opcodes.DUP));
        call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, CALLBACK_INFO, "<init>", "()V", false));
        call.add(new MethodInsnNode(isStatic ? Opcodes.INVOKESTATIC : Opcodes.INVOKESPECIAL,
            target.name, handler.name, handler.desc, false));
        into.instructions.insertBefore(last, call);
    }

    private static MethodNode find(ClassNode target, String nameAndDescriptor) {
        for (MethodNode method : target.methods) {
            if ((method.name + method.desc).equals(nameAndDescriptor)) return method;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> annotationValue(List<AnnotationNode> annotations, String type, String key) {
        if (annotations == null) return null;
        for (AnnotationNode annotation : annotations) {
            if (!annotation.desc.equals(type)) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                if (annotation.values.get(i).equals(key)) return (List<T>) annotation.values.get(i + 1);
            }
        }
        return null;
    }

    private static ClassNode read(Path classes, String internalName) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(classes.resolve(internalName + ".class"))).accept(node, 0);
        return node;
    }
}
