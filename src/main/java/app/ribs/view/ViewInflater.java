package app.ribs.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class ViewInflater {

  public static View inflate(
    LayoutInflater inflater,
    String inflaterName,
    ViewGroup viewGroup,
    String viewGroupName,
    int id,
    ViewGroup parent,
    boolean attach,
    String viewName
  ) {
    // The name arguments are the parameter names reported in the exception message when a check
    // fails.
    Intrinsics.checkNotNullParameter(inflater, inflaterName);
    Intrinsics.checkNotNullParameter(viewGroup, viewGroupName);
    // parent may differ from the checked viewGroup; only parent is used as the inflation
    // parent.
    View view = inflater.inflate(id, parent, attach);
    Objects.requireNonNull(view, viewName);
    return view;
  }
}
