/*
 * An immutable pair given to LottieTab.setAnimRes, which loads animFile as the animation and shows
 * name as the label.
 */
package com.drarono.autofast.widget;

/**
 * 动画tab的名字和它的Lottie动画(assets中的json文件)
 */
public class AnimRes {
    private final String name;
    private final String animFile;

    public AnimRes(String name, String animFile) {
        this.name = name;
        this.animFile = animFile;
    }

    public String getName() {
        return name;
    }

    public String getAnimFile() {
        return animFile;
    }
}
