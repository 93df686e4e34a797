// Stand-in for Fabric Loader's launch: a Java agent that weaves the mixins of fabric.mod.json with the real Mixin library.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.net.URL;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    /** Mixin's global properties; Mixin finds them through META-INF/services. */
    private static final java.util.Map<IPropertyKey, Object> PROPERTIES = new java.util.HashMap<>();

    private record Key(String name) implements IPropertyKey {}

    public static void premain(String args, java.lang.instrument.Instrumentation instrumentation) throws Exception {
        org.spongepowered.asm.launch.MixinBootstrap.init();
        java.lang.reflect.Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // The side is fixed to CLIENT here; Fabric Loader sets it from the environment it launches
        // in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (com.google.gson.JsonElement config : FabricLoader.metadata().getAsJsonArray("mixins")) {
            org.spongepowered.asm.mixin.Mixins.addConfiguration(config.getAsString());
        }
        org.spongepowered.asm.mixin.transformer.IMixinTransformer transformer = ((Launcher) MixinService.getService()).getInternal(org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory.class).createTransformer();
        // Classes are woven as the JVM loads them through this agent transformer, where Fabric
        // Loader weaves inside its own Knot class loader.
        instrumentation.addTransformer(new java.lang.instrument.ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, java.security.ProtectionDomain domain, byte[] bytes) {
                // The JDK's own classes are never woven.
                return loader == null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    public static void initMods() throws ReflectiveOperationException {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public String getName() { return "Fabric stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public java.util.Collection<String> getPlatformAgents() { return java.util.List.of(); }
    public org.spongepowered.asm.launch.platform.container.IContainerHandle getPrimaryContainer() { return new org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    protected org.spongepowered.asm.logging.ILogger createLogger(String name) { return new org.spongepowered.asm.logging.LoggerAdapterJava(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws java.io.IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws java.io.IOException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int flags) throws java.io.IOException {
        ClassNode node = new ClassNode();
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            new org.objectweb.asm.ClassReader(in).accept(node, flags);
        }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue)); }
}
