package com.teldatro.gallery.gallery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What one opening of the picker allows: single or multiple choice (and how many), camera, edit,
 * crop, rotate, preview, the "original" switch, paths already chosen or left out, and the size,
 * duration and format limits of the listed files. Built with {@link Builder}.
 */
public class FunctionConfig implements Serializable, Cloneable {

    private boolean mutiSelect;
    private int maxSize;
    private boolean editPhoto;
    private boolean crop;
    private boolean rotate;
    private boolean camera;
    private boolean preview;
    private boolean editOnly;
    private boolean hasOriginal;
    private boolean mp4Only;
    private int cameraFacing;
    private long miniImageSize;
    private long miniVideoDuration;
    private float imageLimit;
    private ArrayList<String> selectedList;
    private ArrayList<String> filterList;

    private FunctionConfig(Builder builder) {
        this.mutiSelect = builder.mutiSelect;
        this.maxSize = builder.maxSize;
        this.editPhoto = builder.editPhoto;
        this.crop = builder.crop;
        this.rotate = builder.rotate;
        this.camera = builder.camera;
        this.preview = builder.preview;
        this.editOnly = builder.editOnly;
        this.hasOriginal = builder.hasOriginal;
        this.mp4Only = builder.mp4Only;
        this.cameraFacing = builder.cameraFacing;
        this.miniImageSize = builder.miniImageSize;
        this.miniVideoDuration = builder.miniVideoDuration;
        this.imageLimit = builder.imageLimit;
        this.selectedList = builder.selectedList;
        this.filterList = builder.filterList;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEditPhoto() {
        return editPhoto;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isCamera() {
        return camera;
    }

    public boolean isEnablePreview() {
        return preview;
    }

    public boolean isEditOnly() {
        return editOnly;
    }

    public boolean isHasOriginal() {
        return hasOriginal;
    }

    public boolean isMp4Only() {
        return mp4Only;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public long getMiniImageSize() {
        return miniImageSize;
    }

    public long getMiniVideoDuration() {
        return miniVideoDuration;
    }

    public float getImageLimit() {
        return imageLimit;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public List<String> getFilterList() {
        return filterList;
    }

    @Override
    public FunctionConfig clone() {
        try {
            FunctionConfig copy = (FunctionConfig) super.clone();
            copy.selectedList = selectedList == null ? null : new ArrayList<>(selectedList);
            copy.filterList = filterList == null ? null : new ArrayList<>(filterList);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class Builder {
        private boolean mutiSelect;
        private int maxSize = 1;
        private boolean editPhoto;
        private boolean crop;
        private boolean rotate;
        private boolean camera;
        private boolean preview;
        private boolean editOnly;
        private boolean hasOriginal;
        private boolean mp4Only;
        private int cameraFacing;
        private long miniImageSize;
        private long miniVideoDuration;
        private float imageLimit;
        private ArrayList<String> selectedList;
        private ArrayList<String> filterList;

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            this.mutiSelect = true;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            this.editPhoto = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            this.crop = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            this.rotate = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            this.camera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            this.preview = enable;
            return this;
        }

        public Builder setEditOnly(boolean editOnly) {
            this.editOnly = editOnly;
            return this;
        }

        public Builder setHasOriginal(boolean hasOriginal) {
            this.hasOriginal = hasOriginal;
            return this;
        }

        public Builder setMp4Only(boolean mp4Only) {
            this.mp4Only = mp4Only;
            return this;
        }

        public Builder setCameraFacing(int cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public Builder setMiniImageSize(long miniImageSize) {
            this.miniImageSize = miniImageSize;
            return this;
        }

        public Builder setMiniVideoDuration(long miniVideoDuration) {
            this.miniVideoDuration = miniVideoDuration;
            return this;
        }

        public Builder setImageLimit(float imageLimit) {
            this.imageLimit = imageLimit;
            return this;
        }

        public Builder setSelected(List<String> selectedList) {
            this.selectedList = selectedList == null ? null : new ArrayList<>(selectedList);
            return this;
        }

        public Builder setFilter(List<String> filterList) {
            this.filterList = filterList == null ? null : new ArrayList<>(filterList);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
