package app.effects2

import collections.CollectionUtils2

internal suspend fun EditorViewModel2.sourceSyncCoroutine(source: AppStorage) {
    // Every handled source type pushes the stored bookmarks, as an ArrayList, to historyList.
    when (source) {
        is BookmarkEffectState -> viewModel.historyList.j(CollectionUtils2.toArrayList(model.expressionRegistry.items))
        is BookmarkEntry -> viewModel.historyList.j(CollectionUtils2.toArrayList(model.expressionRegistry.items))
        is DefaultEffectState -> viewModel.historyList.j(CollectionUtils2.toArrayList(model.expressionRegistry.items))
    }
}
