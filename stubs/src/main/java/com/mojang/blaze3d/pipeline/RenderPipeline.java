// Stand-in for Minecraft's RenderPipeline: a named pipeline, which the stand-in renderer does not read.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
    public final String name;

    public RenderPipeline(String name) {
        this.name = name;
    }
}
