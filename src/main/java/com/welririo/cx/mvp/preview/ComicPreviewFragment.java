package com.welririo.cx.mvp.preview;

import androidx.fragment.app.Fragment;

/**
 * The comic preview page; the home feed only keeps a field of this type.
 */
public class ComicPreviewFragment extends Fragment {
}
