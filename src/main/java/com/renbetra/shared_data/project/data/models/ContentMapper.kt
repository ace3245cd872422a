package com.renbetra.shared_data.project.data.models

import com.renbetra.shared_domain.entity.ModelUi

fun ModelDto.toModelUi(): ModelUi {
    return ModelUi(
        id = this.id,
        path = "file:///android_asset/${this.path}",
        model = "file:///android_asset/${this.model}",
        isNew = this.isNew,
        type = this.type
    )
}
