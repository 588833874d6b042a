/*
 * Saves an uploaded multipart file into the given directory under a random UUID name that keeps
 * the original extension. It answers the new name, or an error message when there is no file or
 * the write fails.
 */
package com.nq.service.impl;

import com.nq.common.ServerResponse;
import com.nq.service.IFileUploadService;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileUploadService implements IFileUploadService {

    @Override
    public ServerResponse upload(MultipartFile file, String path) {
        if (file == null || file.isEmpty()) {
            return ServerResponse.createByErrorMsg("No file uploaded");
        }
        String extension = StringUtils.getFilenameExtension(file.getOriginalFilename());
        // A random name stops two uploads with the same name from overwriting each other. For
        // example, photo.png becomes something like 3f2a….png, and a name without an extension
        // gets none.
        String targetFileName = UUID.randomUUID() + (extension == null ? "" : "." + extension);
        File dir = new File(path);
        // Creates any missing parent folders; the result is ignored, so a folder that already
        // exists is fine.
        dir.mkdirs();
        try {
            file.transferTo(new File(dir, targetFileName));
        } catch (IOException e) {
            return ServerResponse.createByErrorMsg("Upload failed");
        }
        return ServerResponse.createBySuccess(targetFileName);
    }
}
